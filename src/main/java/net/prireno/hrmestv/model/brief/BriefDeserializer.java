package net.prireno.hrmestv.model.brief;

import android.util.Log;

import com.c.b.u;
import com.c.b.v;
import com.c.b.w;

import java.lang.reflect.Type;

import net.prireno.hrmestv.model.Brief;

/**
 * Picks the concrete Brief class from the JSON "type" string. It then passes the same element back
 * to the context so that class's fields are read from it.
 */
public class BriefDeserializer implements v<Brief> {

    @Override
    public Brief deserialize(w json, Type typeOfT, u context) {
        // Stays null when "type" is absent or unrecognized, so callers must expect a null Brief.
        Brief brief = null;
        w typeElement = json.k().a("type");
        if (typeElement == null)
            Log.w("PRIRENO_DEBUG", "Brief type is missing");
        else {
            String typeName = typeElement.b();
            switch (typeName) {
                case "text":
                    brief = context.a(json, TextBrief.class);
                    break;
                case "halfImage":
                    brief = context.a(json, HalfImageBrief.class);
                    break;
                case "fullImage":
                    brief = context.a(json, FullImageBrief.class);
                    break;
                case "discussion":
                    brief = context.a(json, DiscussionBrief.class);
                    break;
                case "titleSmallImage":
                    brief = context.a(json, TitleSmallImageBrief.class);
                    break;
                case "centerTitle":
                    brief = context.a(json, CenterTitleBrief.class);
                    break;
                case "standard":
                    brief = context.a(json, StandardBrief.class);
                    break;
                // JSON names and class names differ here: "vote" yields VoteMixBrief and
                // "timingGuess" yields GuessMixBrief.
                case "vote":
                    brief = context.a(json, VoteMixBrief.class);
                    break;
                case "guess":
                    brief = context.a(json, GuessBrief.class);
                    break;
                case "guessAnswer":
                    brief = context.a(json, GuessAnswerBrief.class);
                    break;
                case "timingGuess":
                    brief = context.a(json, GuessMixBrief.class);
                    break;
                // An unknown type only logs a warning. A new Brief class needs its own case above.
                default:
                    Log.w("PRIRENO_DEBUG", "Brief type " + typeName + " is not implemented");
            }
        }
        return brief;
    }
}
