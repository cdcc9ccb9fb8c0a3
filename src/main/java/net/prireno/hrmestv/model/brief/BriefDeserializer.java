/*
 * Gson deserializer that turns a JSON object into the concrete Brief subtype named by its "type"
 * string, handing the field mapping to the supplied context with that class. Every path ends at
 * the single return. A missing or unrecognized type logs a warning under the PRIRENO_DEBUG tag and
 * yields null, so callers must accept null briefs. The input must be a JSON object, because
 * getAsJsonObject is called before any check.
 */
package net.prireno.hrmestv.model.brief;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import net.prireno.hrmestv.model.Brief;

public class BriefDeserializer implements JsonDeserializer<Brief> {

    @Override
    public Brief deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Stays null unless a case below matches, which is how both failure paths return null
        // without throwing.
        Brief brief = null;
        // Gson's get returns null only when the key is absent; a "type": null value comes back as
        // JsonNull and passes this check.
        JsonElement typeElement = json.getAsJsonObject().get("type");
        if (typeElement == null)
            Log.w("PRIRENO_DEBUG", "Brief type is missing");
        else {
            // Matching below is exact and case-sensitive, so "Text" or "text " falls through to
            // the default case.
            String typeName = typeElement.getAsString();
            switch (typeName) {
                case "text":
                    brief = context.deserialize(json, TextBrief.class);
                    break;
                case "halfImage":
                    brief = context.deserialize(json, HalfImageBrief.class);
                    break;
                case "fullImage":
                    brief = context.deserialize(json, FullImageBrief.class);
                    break;
                case "discussion":
                    brief = context.deserialize(json, DiscussionBrief.class);
                    break;
                case "titleSmallImage":
                    brief = context.deserialize(json, TitleSmallImageBrief.class);
                    break;
                case "centerTitle":
                    brief = context.deserialize(json, CenterTitleBrief.class);
                    break;
                case "standard":
                    brief = context.deserialize(json, StandardBrief.class);
                    break;
                // JSON names and class names differ here: "vote" yields VoteBrief when it carries
                // choice lists ("choices"), else VoteMixBrief; "timingGuess" yields GuessMixBrief.
                case "vote":
                    // has tests only that the key exists, so an object with "choices": null still
                    // picks VoteBrief.
                    brief = context.deserialize(json, json.getAsJsonObject().has("choices")
                            ? VoteBrief.class : VoteMixBrief.class);
                    break;
                case "guess":
                    brief = context.deserialize(json, GuessBrief.class);
                    break;
                case "guessAnswer":
                    brief = context.deserialize(json, GuessAnswerBrief.class);
                    break;
                case "timingGuess":
                    brief = context.deserialize(json, GuessMixBrief.class);
                    break;
                default:
                    // Unknown types are logged by name and dropped by returning null rather than
                    // throwing.
                    Log.w("PRIRENO_DEBUG", "Brief type " + typeName + " is not implemented");
            }
        }
        return brief;
    }
}
