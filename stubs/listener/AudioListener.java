package listener;

import audio.AudioConfig;

/**
 * Stand-in for Media3's audio sink listener: told when an audio track has been released.
 */
public interface AudioListener {

    void onAudioTrackReleased(AudioConfig config);
}
