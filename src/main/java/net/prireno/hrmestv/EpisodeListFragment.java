package net.prireno.hrmestv;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import net.prireno.hrmestv.model.Episode;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

/**
 * The program's episodes under a spacer as tall as the expanded header. Its scroll shrinks the
 * header of ProgramActivity; a tap on an episode goes to the activity, which opens it.
 */
public class EpisodeListFragment extends Fragment implements AbsListView.OnScrollListener {

	private ListView listView;
	private int scrollY;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final ProgramActivity activity = (ProgramActivity) getActivity();
		listView = (ListView) inflater.inflate(R.layout.fragment_program_episodes, container, false);

		Space space = new Space(activity);
		space.setLayoutParams(new AbsListView.LayoutParams(-1, activity.getMaxHeaderHeight()));
		listView.addHeaderView(space, null, false);

		listView.setAdapter(new ArrayAdapter<Episode>(activity, 0, activity.program.getEpisodes()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = convertView != null ? convertView
						: LayoutInflater.from(activity).inflate(R.layout.cell_program_episode, parent, false);
				Episode episode = getItem(position);
				((TextView) view.findViewById(R.id.episode_name)).setText(episode.getName());
				((TextView) view.findViewById(R.id.episode_title)).setText(episode.getTitle());
				ApiClient.getInstance(activity).loadImage(episode.getImage(),
						(QiniuNetworkImageView) view.findViewById(R.id.episode_image));
				// The row carries its Episode; ProgramActivity.onClick opens it.
				view.setTag(episode);
				view.setOnClickListener(activity);
				return view;
			}
		});
		listView.setOnScrollListener(this);
		return listView;
	}

	/**
	 * Lines the list up with a header of maxHeight - offset. When keepFurther is set and the list
	 * is already scrolled past offset, it stays where it is.
	 */
	public void scrollToOffset(int offset, boolean keepFurther) {
		if (listView == null || (keepFurther && scrollY >= offset))
			return;
		listView.setSelectionFromTop(0, -offset);
	}

	public void scrollToTop() {
		if (listView != null)
			listView.smoothScrollToPosition(0);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount == 0 || getActivity() == null)
			return;
		ProgramActivity activity = (ProgramActivity) getActivity();
		View first = view.getChildAt(0);
		// Past the spacer, rows are taken as equal in height.
		scrollY = -first.getTop();
		if (firstVisibleItem > 0)
			scrollY += activity.getMaxHeaderHeight() + (firstVisibleItem - 1) * first.getHeight();
		activity.updateHeaderHeight(scrollY);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
