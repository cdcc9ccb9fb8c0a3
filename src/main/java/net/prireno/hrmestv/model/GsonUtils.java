/*
 * Central Gson setup and JSON helpers. gson() builds a Gson that resolves the Brief and Detail
 * interfaces through their own deserializers and applies StrictTypeAdapterFactory. The TYPE_
 * constants carry full generic types for fromJson, because a plain Class object loses the element
 * types to erasure. isGoodJson and isBadJson screen raw strings before they are parsed, and
 * parseColor turns a hex string given without a leading # into a color int.
 */
package net.prireno.hrmestv.model;

import android.graphics.Color;
import android.util.Log;
import android.util.Pair;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.model.brief.BriefDeserializer;
import net.prireno.hrmestv.model.detail.DetailDeserializer;
import net.prireno.hrmestv.model.net.FavoriteResponseItem;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.model.net.RankUserinfoResponse;
import net.prireno.hrmestv.model.net.TagResponse;
import net.prireno.hrmestv.model.net.TopicResponse;
import net.prireno.hrmestv.model.net.UgcLikeResponse;
import net.prireno.hrmestv.model.net.UgcResponse;

import org.apache.commons.lang3.StringUtils;

public class GsonUtils
{

    /**
     * Each type is built from an anonymous TypeToken subclass, which keeps the generic parameters
     * that List.class or Map.class would drop; pass it as the second argument of Gson.fromJson.
     */
    public static final Type TYPE_STRING_INT_MAP = new TypeToken<Map<String, Integer>>(){}.getType();
    public static final Type TYPE_FOLLOW_LIST = new TypeToken<List<Follow>>(){}.getType();

    public static final Type TYPE_STRING_BOOLEAN_MAP = new TypeToken<Map<String, Boolean>>(){}.getType();
    public static final Type TYPE_STRING_NUM_MAP = new TypeToken<Map<String, Integer[]>>(){}.getType();

    public static final Type TYPE_INFO_LIST = new TypeToken<List<Info>>(){}.getType();
    public static final Type TYPE_FORUM_THREAD_LIST = new TypeToken<List<ForumThread>>(){}.getType();

    public static final Type TYPE_STRING_PAIR_MAP = new TypeToken<Map<String, Pair<Integer, Integer>>>(){}.getType();

    public static final Type TYPE_STRING_LIST = new TypeToken<List<String>>(){}.getType();

    public static final Type TYPE_MESSAGE_LIST = new TypeToken<List<Message>>(){}.getType();

    public static final Type TYPE_FAVORITE_INFO_ID = new TypeToken<List<String>>(){}.getType();

    public static final Type TYPE_STRING_LONG_MAP = new TypeToken<Map<String, Long>>(){}.getType();

    public static final Type TYPE_FAVORITE_RESPONSE = new TypeToken<List<FavoriteResponseItem>>(){}.getType();

    public static final Type TYPE_TOPIC_RESPONSE = new TypeToken<List<TopicResponse>>(){}.getType();

    public static final Type TYPE_INSTANCE_RESPONSE = new TypeToken<List<InstanceResponse>>(){}.getType();

    public static final Type TYPE_RANK_USERINFO_RESPONSE = new TypeToken<List<RankUserinfoResponse>>(){}.getType();

    public static final Type TYPE_UGC_POST_RESPONSE = new TypeToken<List<UgcResponse>>(){}.getType();

    public static final Type TYPE_UGC_POST_LIKE = new TypeToken<UgcLikeResponse>(){}.getType();

    public static final Type TYPE_TAG_RESPONSE = new TypeToken<List<TagResponse>>(){}.getType();

    /**
     * Builds a new Gson on every call. Without the two registered adapters, Gson could not create
     * instances of the Brief and Detail interfaces.
     */
    public static Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapter(Brief.class, new BriefDeserializer())
                .registerTypeAdapter(Detail.class, new DetailDeserializer())
                .registerTypeAdapterFactory(new StrictTypeAdapterFactory())
                .create();
    }

    /**
     * Returns false for null, empty or whitespace-only input before any parsing, so isBadJson
     * returns true for such input.
     */
    public static boolean isGoodJson(String json) {

        if (StringUtils.isBlank(json)) {
            return false;
        }

        // Only a JsonParseException from the parse is treated as bad JSON, and the whole input is logged when
        // that happens.
        try {

            // The parsed tree is discarded; only whether parsing succeeds matters.
            new JsonParser().parse(json);
            return true;

        } catch (JsonParseException e) {

            Log.e("PRIRENO_DEBUG", "bad json: " + json);
            return false;

        }

    }

    public static boolean isBadJson(String json) {
        return !isGoodJson(json);
    }

    /**
     * Prepends the #, so callers pass the hex digits alone; for example "FF0000" becomes
     * "#FF0000", which is opaque red. Null input, or text that Color.parseColor rejects, yields
     * defaultColor.
     */
    public static int parseColor(String colorStr, int defaultColor) {

        if (colorStr != null) {
            try {
                return Color.parseColor("#" + colorStr);
            } catch (IllegalArgumentException ignored) {}
        }

        return defaultColor;

    }

}
