/*
 * Plays one bundled sound through a single shared player. getInstance hands out the one instance,
 * init checks the ringer mode and builds a prepared MediaPlayer, and play starts it. init must run
 * before play; until then, or if loading failed, the player is null and play does nothing.
 */
package com.zennerel.client.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.zennerel.client.R;

import java.io.IOException;

/**
 * 播放声音类
 */
public final class SoundManager {

	public static final String TAG = "SoundManager";

	public boolean soundEnabled = true;
	public MediaPlayer mediaPlayer;

	public static SoundManager instance;

	/**
	 * Creates the instance lazily; the second null check inside the lock stops two threads that
	 * both saw null from each building one.
	 */
	public static SoundManager getInstance()
	{
		if (null == instance)
		{
			synchronized (SoundManager.class)
			{
				if (null == instance)
				{
					instance = new SoundManager();
				}
			}
		}
		return instance;
	}

	private MediaPlayer createPlayer(Activity activity) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						// Rewinding on completion makes the next play() start the sound from the
						// beginning.
						player.seekTo(0);
					}
				});

		AssetFileDescriptor file = activity.getResources()
				.openRawResourceFd(R.raw.qrcode_complete);
		try {
			mediaPlayer.setDataSource(file.getFileDescriptor(),
					file.getStartOffset(), file.getLength());
			file.close();
			mediaPlayer.setVolume(0.5f, 0.5f);
			mediaPlayer.prepare();
		} catch (IOException ioe) {
			Log.w(TAG, ioe);
			// Returning null on a load failure turns play() into a no-op instead of starting an
			// unprepared player.
			mediaPlayer = null;
		}
		return mediaPlayer;
	}

	public void init(Activity activity) {
		// Routes the activity's hardware volume keys to the music stream the player uses.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		AudioManager audioManager = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
		// 非正常响铃模式（静音/震动）时不播放
		this.soundEnabled = true;
		if ((audioManager != null)
				&& (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)) {
			// Re-evaluated on every init, so it stays off only while the ringer is not normal.
			this.soundEnabled = false;
		}
		this.mediaPlayer = createPlayer(activity);
	}

	public void play() {
		if ((this.soundEnabled) && (this.mediaPlayer != null))
			this.mediaPlayer.start();
	}
}
