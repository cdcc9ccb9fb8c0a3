/*
 * Holds the text, image resources and tag names of a new post under the JSON keys content,
 * resources and tags. Each setter stores the reference it is given, so a list changed afterwards
 * changes the body too.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of createPost. Fields left null are not serialised.
 */
public class UgcPostRequestModel {

	@SerializedName("content")
	private String mContent;

	@SerializedName("resources")
	private List<UgcImageResourcesResponse> mUgcImageResourcesResponse;

	@SerializedName("tags")
	private List<String> mTagNameList;

	public void setContent(String content) {
		mContent = content;
	}

	public void setUgcImageResourcesResponse(List<UgcImageResourcesResponse> ugcImageResourcesResponse) {
		mUgcImageResourcesResponse = ugcImageResourcesResponse;
	}

	public void setTagNameList(List<String> tagNameList) {
		mTagNameList = tagNameList;
	}

}
