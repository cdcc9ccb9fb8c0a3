/*
 * Keeps the program list from the last EntryPointModel in memory, with indexes by program id and
 * by episode id, and mirrors the model as JSON in the "programList" SharedPreferences. The
 * constructor restores the cache from that JSON through update, which rebuilds the indexes and
 * writes the model back, so every update is saved at once. A saved string that Gson cannot parse
 * is logged and removed, and the cache starts empty.
 */
package net.prireno.hrmestv.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.model.EntryPointModel;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.model.net.ActivitiesResponse;

public class PersistentProgramCache {

	private List<Program> programs;
	private List<ActivitiesResponse> activities;
	private Map<String, Program> programsById;
	private Map<String, Pair<Program, Integer>> episodesById;

	private SharedPreferences prefs;

	private static PersistentProgramCache instance = null;

	public PersistentProgramCache(Context context) {
		this.programs = new ArrayList<Program>();
		this.activities = new ArrayList<ActivitiesResponse>();

		this.programsById = new HashMap<String, Program>();
		this.episodesById = new HashMap<String, Pair<Program, Integer>>();

		// Do load
		prefs = context.getSharedPreferences("programList",
				Context.MODE_PRIVATE);
		com.google.gson.Gson gson = GsonUtils.gson();
		try {
			if (null != prefs.getString("entryPointModel", null)) {
				update(gson.fromJson(prefs.getString("entryPointModel", null),
						EntryPointModel.class));
			}
		} catch (JsonParseException ex) {
			Log.w("APP_DEBUG", "Saved program list on disk is ill-formed.",
					ex);
			// Removing the unreadable entry means the next start does not fail on it again.
			prefs.edit().remove("entryPointModel").apply();
		}
	}

	public static PersistentProgramCache getInstance(Context context) {
		if (null == instance) {
			// Using the application context keeps the singleton from holding on to the caller's
			// Activity.
			instance = new PersistentProgramCache(
					context.getApplicationContext());
		}

		return instance;
	}

	private void save(EntryPointModel data) {
		com.google.gson.Gson gson = GsonUtils.gson();
		prefs.edit().putString("entryPointModel", gson.toJson(data)).apply();
	}

	public Map<String, Program> getProgramsById() {
		return programsById;
	}

	public void update(EntryPointModel data) {
		programs = data.getProgramList();
		activities = data.getActivities();
		// New maps are built rather than cleared, so maps handed out earlier keep their old
		// contents. Example: program P with episodes [e1, e2] maps e2 to (P, 1); when an id
		// repeats, the last one seen wins.
		programsById = new HashMap<String, Program>();
		episodesById = new HashMap<String, Pair<Program, Integer>>();
		for (Program program : programs) {
			programsById.put(program.getId(), program);
			for (int i = 0; i < program.getEpisodes().size(); ++i) {
				episodesById.put(program.getEpisodes().get(i).getId(),
						Pair.create(program, i));
			}
		}
		save(data);
	}

	public Map<String, Pair<Program, Integer>> getEpisodesById() {
		return episodesById;
	}

	public List<Program> getPrograms() {
		return programs;
	}
	
	public List<ActivitiesResponse> getActivities() {
		return activities;
	}
	
}
