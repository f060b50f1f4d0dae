/*
 * Records microphone audio to an AMR file and reports live loudness through local broadcasts. Each
 * start command calls startRecording. It builds a timestamped path, starts a MediaRecorder and
 * begins a Handler loop that reads the peak amplitude every SPACE milliseconds and broadcasts it
 * in decibels. mRecorder is the state that the loop and the stop path share. stopRecording
 * releases it, sets it to null and broadcasts the file path with its length in seconds.
 */
package com.demo.support.recorder;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.demo.MainApplication;
import com.demo.support.file.FileManager;
import com.demo.support.utils.BusProvider;
import com.demo.support.utils.TimeUtility;

import java.io.File;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class RecordingServiceWithStatus extends Service
{
	private static final String LOG_TAG = "RecordingService";
	/**
	 * Passed to setAudioSamplingRate; 8000 Hz is the narrowband rate that fits the AMR_NB encoder
	 * chosen in startRecording.
	 */
	private static final int SAMPLE_RATE_IN_HZ = 8000;
	private String mFilePath = null;

	private MediaRecorder mRecorder = null;
	/**
	 * Created on the thread that constructs the service, so every delayed poll runs on that
	 * thread's looper.
	 */
	private final Handler mHandler = new Handler();
	private Runnable mUpdateMicStatusTimer = new Runnable() {
		@Override
		public void run() {
			updateMicStatus();
		}
	};
	/**
	 * The raw amplitude is divided by BASE before the decibel step; with 1 the ratio is the
	 * amplitude itself. SPACE is the poll delay in milliseconds.
	 */
	private int BASE = 1;
	private int SPACE = 100;// 间隔取样时间

	@Override
	public void onCreate() {
		super.onCreate();
		BusProvider.getInstance().register(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startRecording();
		// Sticky: if the process is killed, the system may recreate the service and call this
		// again, which starts a new recording into a new file.
		return START_STICKY;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// mRecorder is null when storage was not mounted or preparing failed, so stop only runs for
		// a recorder that was started.
		if (mRecorder != null) {
			stopRecording();
		}
		BusProvider.getInstance().unregister(this);
		super.onDestroy();
	}

	public void startRecording() {
		// Without mounted external storage nothing is created and mRecorder stays null, so no
		// polling or stop broadcast follows.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}
		mFilePath = getFilePath();
		createFilePath(mFilePath);
		mRecorder = new MediaRecorder();
		// MediaRecorder needs this order: source, then format, then encoder and rate, then output
		// file, all before prepare.
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mRecorder.setAudioSamplingRate(SAMPLE_RATE_IN_HZ);
		mRecorder.setOutputFile(mFilePath);
		try {
			mRecorder.prepare();// 录音前准备
			mRecorder.start();// 录音开始
			updateMicStatus();// 开始捕捉频率
		} catch (IOException e) {
			e.printStackTrace();
			// Not started: released here, so onDestroy does not stop it.
			mRecorder.release();
			mRecorder = null;
		}
	}

	private void createFilePath(String path) {
		File destFolder = new File(path).getParentFile();
		if (!destFolder.exists()) {
			destFolder.mkdirs();
		}
	}

	/**
	 * 获取录音文件路径
	 */
	@SuppressWarnings("StringBufferMayBeStringBuilder")
	public String getFilePath() {
		StringBuffer fileName = new StringBuffer();
		fileName.append(TimeUtility.getCurrentDateAndTimeSecond()).append(".amr");
		return FileManager.getSdCardPath() + File.separator + "sample_attach" + File.separator + fileName.toString();
	}

	public void stopRecording() {
		// stop throws when nothing was recorded yet; the recorder is released all the same. Setting
		// it to null also ends the amplitude polling loop at its next run.
		try {
			mRecorder.stop();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		mRecorder.release();// 录音结束
		mRecorder = null;
		Intent updateAudioIntent = new Intent(RecordFragment.ACTION);
		updateAudioIntent.putExtra("recorderPath", mFilePath);
		updateAudioIntent.putExtra("recorderTime", getTime(mFilePath));
		LocalBroadcastManager.getInstance(MainApplication.getInstance()).sendBroadcast(updateAudioIntent);

	}

	private float getTime(String path) {
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				int duration = mp.getDuration() / 1000;
			}
		});
		// getDuration is in milliseconds and the value is rounded up, so 2300 ms reports 3.0 and
		// any partial second counts as a whole one.
		float time = (float) Math.ceil(player.getDuration() / 1000.0);    //获取以秒为单位的音频时长
		player.stop();
		player.release();
		return time;
	}

	private void updateMicStatus() {
		if (mRecorder != null) {
			// getMaxAmplitude returns the peak since its previous call, so each poll measures only
			// its own window.
			double ratio = (double) mRecorder.getMaxAmplitude() / BASE;// 取样音频最大振幅
			double db = 0;// 分贝
			// A peak of 1000 gives 20 × log10(1000) = 60 dB. A peak of 0 or 1 sends nothing, but
			// the loop still reschedules.
			if (ratio > 1) {
				db = 20 * Math.log10(ratio);// 求分贝
				Intent updateAudioIntent = new Intent("update_audio_anim"); // 广播当前分贝值
				updateAudioIntent.putExtra("level", db);
				LocalBroadcastManager.getInstance(MainApplication.getInstance()).sendBroadcast(updateAudioIntent);
			}
			mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
		}
	}

}
