/*
 * Backs an alphabetically grouped list of people using one of two row layouts, chosen by the type
 * given at construction. Type 1 rows send avatar, action and follow clicks to the context, with
 * the model as each view's tag. Type 2 rows show nick and country number and tag the whole row
 * with the model. For every row, getView asks getPositionForSection for the first row that shares
 * this row's first sort letter, and shows the section header only on that first row.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.CharacterSortModel;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class CharacterAdapter extends BaseAdapter {

	private List<CharacterSortModel> models;
	private Context context;
	/**
	 * Only the values 1 and 2 are handled by getView, and each selects its own layout and binding.
	 */
	private int viewType;

	public CharacterAdapter(Context context, List<CharacterSortModel> list, int type) {
		this.context = context;
		this.models = list;
		viewType = type;
	}

	/* 根据ASCII码获取首字母相同项的第一个的位置 */
	public int getPositionForSection(int section) {
		// Linear scan from the top, so the lowest matching index wins; e.g. sort letters B, C, C
		// with section 'C' return 1. Returns -1 when no row starts with that letter, and every
		// sort string must be non-empty because charAt(0) is read.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = models.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	public void setData(List<CharacterSortModel> models1) {
		models = models1;
		notifyDataSetChanged();
	}

	/**
	 * Compares by username and removes only the first match; nothing is removed when no entry
	 * matches.
	 */
	public void removeUser(CharacterSortModel user) {
		for (int i = 0; i < models.size(); ++i) {
			CharacterSortModel me = models.get(i);
			if (me.getUsername().equals(user.getUsername())) {
				models.remove(i);
				break;
			}
		}
	}

	/* 根据ListView的当前位置获取分类的首字母的Char ascii值 */
	public int getSectionForPosition(int position) {
		// Returns the raw first sort character as its code without upper-casing; getView feeds it
		// straight back to getPositionForSection.
		return models.get(position).getSortLetters().charAt(0);
	}

	public int getCount() {
		return this.models.size();
	}

	public Object getItem(int position) {
		return models.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// A recycled convertView is reused as is, so a row keeps the layout picked here for
			// the adapter's fixed type.
			if (viewType == 1) {
				view = LayoutInflater.from(context).inflate(R.layout.user_add_row, parent, false);
			} else if (viewType == 2) {
				view = LayoutInflater.from(context).inflate(R.layout.character_row, parent, false);
			}
		}
		CharacterSortModel model = models.get(position);
		if (viewType == 1) {
			// The context is cast to View.OnClickListener, so the hosting context must implement
			// it; the tag tells that handler which model was clicked.
			view.findViewById(R.id.action_left).setOnClickListener((View.OnClickListener) context);
			view.findViewById(R.id.action_left).setTag(model);
			view.findViewById(R.id.action_left).setSelected(true);
			view.findViewById(R.id.action_left).setVisibility(View.VISIBLE);

			view.findViewById(R.id.follow_me).setOnClickListener((View.OnClickListener) context);
			view.findViewById(R.id.follow_me).setTag(model);
			// INVISIBLE rather than GONE keeps the follow marker's space, so rows stay aligned
			// whether or not it shows.
			view.findViewById(R.id.follow_me).setVisibility(model.isFollowMe() ? View.VISIBLE : View.INVISIBLE);

			QiniuNetworkImageView avatarView = (QiniuNetworkImageView) view.findViewById(R.id.avatar);
			AccountManager.getInstance(context).loadProfileImage(model.getUsername(), model.getProfileImage(), avatarView);
			avatarView.setTag(model);
			avatarView.setOnClickListener((View.OnClickListener) context);

			((TextView) view.findViewById(R.id.user_nick)).setText(model.getNick());
		} else if (viewType == 2) {
			((TextView) view.findViewById(R.id.character_nick)).setText(model.getNick());
			((TextView) view.findViewById(R.id.cellphone)).setText(model.getCountryNum());
			view.setTag(model);
		}

		TextView section = ((TextView) view.findViewById(R.id.section));
		int pos = position;
		// The header shows only when this row is the first with its letter: for rows A, A, B the
		// headers show at 0 and 2 and are hidden at 1.
		int cpos = getPositionForSection(getSectionForPosition(position));
		if (pos == cpos) {
			section.setVisibility(View.VISIBLE);
			section.setText(model.getSortLetters());
		} else {
			section.setVisibility(View.GONE);
		}

		return view;
	}
}
