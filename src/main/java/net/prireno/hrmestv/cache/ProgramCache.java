/*
 * In-memory counterpart of PersistentProgramCache: update takes the program and activity lists
 * from an EntryPointModel and indexes programs by id and episodes by id as (program, index) pairs,
 * writing nothing to disk.
 */
package net.prireno.hrmestv.cache;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.model.EntryPointModel;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.model.net.ActivitiesResponse;

public class ProgramCache {
	private final Context context;
	private List<Program> programs;
	private List<ActivitiesResponse> activities;
	private Map<String, Program> programsById;
	private Map<String, Pair<Program, Integer>> episodesById;

	private static ProgramCache instance = null;

	public ProgramCache(Context context) {
		this.context = context;
		this.programs = new ArrayList<Program>();
		this.activities = new ArrayList<ActivitiesResponse>();
		this.programsById = new HashMap<String, Program>();
		this.episodesById = new HashMap<String, Pair<Program, Integer>>();
	}

	/**
	 * The context from the first call is kept for the life of the instance, and later arguments
	 * are ignored.
	 */
	public static ProgramCache getInstance(Context context) {
		if (null == instance) {
			instance = new ProgramCache(context);
		}

		return instance;
	}

	public List<Program> getPrograms() {
		return programs;
	}

	public void update(EntryPointModel data) {
		programs = data.getProgramList();
		activities = data.getActivities();
		
		// New maps replace the old ones, which also brings them back after clear() set them to
		// null.
		programsById = new HashMap<String, Program>();
		episodesById = new HashMap<String, Pair<Program, Integer>>();
		for (Program program : programs) {
			programsById.put(program.getId(), program);
			for (int i = 0; i < program.getEpisodes().size(); ++i) {
				episodesById.put(program.getEpisodes().get(i).getId(),
						Pair.create(program, i));
			}
		}
		
	}

	public Map<String, Program> getProgramsById() {
		return programsById;
	}

	public Map<String, Pair<Program, Integer>> getEpisodesById() {
		return episodesById;
	}

	/**
	 * Afterwards both map getters return null until the next update; the program and activity
	 * lists are kept.
	 */
	public void clear() {
		if (null != programsById) {
			programsById.clear();
			programsById = null;
		}

		if (null != episodesById) {
			episodesById.clear();
			episodesById = null;
		}
	}

}
