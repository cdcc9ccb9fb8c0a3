/*
 * Picks a concrete Detail class for Gson by reading the JSON object's "type" string and handing
 * the same JSON back to the context to deserialize as that class. When the type is missing or
 * unrecognised, it logs a warning under the PRIRENO_DEBUG tag and returns null instead of
 * throwing, so callers must accept null details.
 */
package net.prireno.hrmestv.model.detail;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import net.prireno.hrmestv.model.Detail;

public class DetailDeserializer implements JsonDeserializer<Detail> {
	@Override
	public Detail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		Detail obj = null;
		// Expects a JSON object; Gson's getAsJsonObject throws for arrays or primitives.
		JsonElement type = json.getAsJsonObject().get("type");
		if (type == null) {
			Log.w("PRIRENO_DEBUG", "Detail type is missing");
		} else {
			String typeName = type.getAsString();
			switch (typeName) {
				case "text":
					obj = context.deserialize(json, TextDetail.class);
					break;
				case "vote":
					obj = context.deserialize(json, VoteDetail.class);
					break;
				case "guessAnswer":
					obj = context.deserialize(json, GuessAnswerDetail.class);
					break;
				case "gallery":
					obj = context.deserialize(json, GalleryDetail.class);
					break;
				case "largeImage":
					obj = context.deserialize(json, LargeImageDetail.class);
					break;
				case "smallImage":
					obj = context.deserialize(json, SmallImageDetail.class);
					break;
				case "webPage":
					obj = context.deserialize(json, WebPageDetail.class);
					break;
                // The string "timingGuess" maps to WebGuessDetail, so the names in this switch
                // need not match the class names.
                case "timingGuess":
                    obj = context.deserialize(json, WebGuessDetail.class);
                    break;
                default:
					Log.w("PRIRENO_DEBUG", "Detail type " + typeName + " is not implemented");
					break;
			}
		}
		return obj;
	}
}
