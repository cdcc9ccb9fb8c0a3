/*
 * Lets the user cheer for a chosen option by holding a touch area while the microphone records 8
 * kHz, 16-bit PCM. Pressing down creates an AudioRecord and posts message 0 to CheerHandler after
 * 100 ms. CheerHandler is built with this activity and can reach the package-visible recorder,
 * request and progress fields. Releasing stops recording and sends one cheer carrying the highest
 * progress seen, with results going to CheerCallback. Once request is set, the recording methods
 * and sendRequest do nothing, so each screen sends at most one cheer.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.TextView;

import net.prireno.hrmestv.api.RequestHandle;
import net.prireno.hrmestv.api.RequestManager;
import net.prireno.hrmestv.app.AppLocator;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.ProgressCircleView;

public class VoteCheerActivity extends BaseActivity implements OnTouchListener {

	/**
	 * Computed once when the class loads, for the same rate, channel and encoding that
	 * startRecording uses.
	 */
	static final int MIN_BUFFER_SIZE = AudioRecord.getMinBufferSize(
			8000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);

	private String episodeId;
	private String info;
	int currentChoice;
	private String currentChoiceId;
	String infoId;

	AudioRecord audioRecord;
	RequestHandle<?> request;

	int progress;
	private CheerHandler handler;
	private ProgressCircleView progressView;
	private View touchView;

	final void updateProgress(int progress) {
		// Progress only moves up; a lower report still redraws the stored maximum.
		if (progress > this.progress) {
			this.progress = progress;
		}
		progressView.setProgress(this.progress);
	}

	private void sendRequest() {
		// request is assigned only here and never cleared, so releasing again after the first send
		// does not send a second cheer.
		if (request == null) {
			request = RequestManager.getInstance(this).sendCheer(
					AppLocator.getToken(this), infoId, currentChoiceId,
					progress, new CheerCallback(this, getApplicationContext()));
		}
	}

	final void openInfoDetail() {
		Intent intent = new Intent(this, InfoDetailActivity.class);
		intent.putExtra("episodeId", episodeId);
		intent.putExtra("info", info);
		startActivity(intent);
		finish();
	}

	private void startRecording() {
		if (request == null) {
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
					AudioFormat.CHANNEL_IN_DEFAULT,
					AudioFormat.ENCODING_PCM_16BIT, MIN_BUFFER_SIZE);
			audioRecord.startRecording();
			handler.sendEmptyMessageDelayed(0, 100L);
		}
	}

	private void stopRecording() {
		if (request == null) {
			// Pending ticks are removed before the recorder is released and nulled, so none run
			// against it afterwards.
			handler.removeMessages(0);
			audioRecord.stop();
			audioRecord.release();
			audioRecord = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			MessageCounter.refresh(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote_cheer);

		Intent intent = getIntent();
		episodeId = intent.getStringExtra("episodeId");
		info = intent.getStringExtra("info");
		infoId = intent.getStringExtra("infoId");
		// A missing extra gives -1.
		currentChoice = intent.getIntExtra("currentChoice", -1);
		currentChoiceId = intent.getStringExtra("currentChoiceId");
		String currentChoiceText = intent.getStringExtra("currentChoiceText");
		String duelTitle = intent.getStringExtra("title");
		((TextView) findViewById(R.id.title)).setText(duelTitle);

		progressView = (ProgressCircleView) findViewById(R.id.progress_circle);
		progressView.setCheerName(currentChoiceText);
		touchView = findViewById(R.id.cheer_touch);
		touchView.setOnTouchListener(this);
		this.handler = new CheerHandler(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchView.setSelected(true);
				startRecording();
				break;
			case MotionEvent.ACTION_UP:
				touchView.setSelected(false);
				stopRecording();
				// The request goes out after recording stops and carries the progress built up
				// during the press.
				sendRequest();
				break;
			// A cancelled gesture stops recording but sends nothing, so the user can press and try
			// again.
			case MotionEvent.ACTION_CANCEL:
				touchView.setSelected(false);
				stopRecording();
				Log.e("PRIRENO_DEBUG",
						"Error action:finger move out the screen!");
				break;
		}
		// Returning true consumes ACTION_DOWN, which makes the view go on delivering the UP and
		// CANCEL events for the same gesture.
		return true;
	}

}
