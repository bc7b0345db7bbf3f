/*
 * Implements many unrelated interfaces, mostly with fixed answers or empty bodies. The kind field
 * picks a variant in the few methods that check it. The DRM side reports no support: sessions come
 * back empty or failed, and key or session calls throw. The codec side lists codecs through
 * MediaCodecList and creates, configures and starts MediaCodec instances. The class also opens
 * paired UDP channels, writes GIF bytes to a file, logs profile-installer results, supplies
 * preference summaries and draws a default straight edge.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaCrypto;
import android.media.MediaDrmException;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import channel.ChannelPair;
import channel.UdpChannel;

import datasource.SourceException;

import drm.DrmSessionSource;
import drm.DrmUnsupportedException;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import mediacodec.CodecListAccess;

import resource.ResourceHolder;

public class DummyCodecAdapter implements drm.MediaDrmAccess, DrmSessionSource, tracking.TrackerFactory, profile.ProfileResultListener, CodecListAccess, mediacodec.CodecAdapterFactory, bitmap.BitmapHandler, encode.DataEncoder, chunk.ChunkIterator {
    public static DummyCodecAdapter primaryInstance;
    public static DummyCodecAdapter secondaryInstance;
    /**
     * Picks behaviour: 22 in createSegment, 10 in getSummary, and 15 in onResultReceived and
     * onDiagnostic. Any other value takes the default branch.
     */
    public final int kind;

    public DummyCodecAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The name argument is not stored; kind becomes 19, which takes the default branch wherever
     * kind is checked.
     */
    public DummyCodecAdapter(String name) {
        kind = 19;
    }

    private final void clearState() {
    }

    private final void handleEvent(int code, Serializable data) {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    /**
     * Kind 22 opens one UdpChannel from the spec for index * 2. Every other kind opens two
     * channels on neighbouring ports and links them through peer.
     */
    public channel.DataChannel createSegment(int index) throws SourceException {
        switch (kind) {
            case 22: {
                UdpChannel udpChannel = new UdpChannel();
                udpChannel.open(sources.SpecFactory.create(index * 2));
                return udpChannel;
            }
            default: {
                ChannelPair first = new ChannelPair();
                ChannelPair second = new ChannelPair();
                boolean evenPort = false;
                try {
                    datasource.SourceSpec firstSpec = sources.SpecFactory.create(0);
                    first.channel.open(firstSpec);
                    // Example: if the first channel reports 5001, evenPort stays false, the second
                    // opens on 5000 and gets first as its peer, and the second channel is
                    // returned. A first port of 5000 gives the mirror case, with the second
                    // channel on 5001.
                    int localPort = first.getLocalPort();
                    if (localPort % 2 == 0) {
                        evenPort = true;
                    }
                    // The second channel takes the neighbouring port; the even-port channel leads the pair.
                    datasource.SourceSpec secondSpec = sources.SpecFactory.create(evenPort ? localPort + 1 : localPort - 1);
                    second.channel.open(secondSpec);
                    if (evenPort) {
                        first.peer = second;
                    } else {
                        second.peer = first;
                        first = second;
                    }
                    return first;
                } catch (IOException e) {
                    io.IoUtil.closeQuietly(first);
                    io.IoUtil.closeQuietly(second);
                    throw e;
                }
            }
        }
    }

    /**
     * True only for PointedEdge instances; the base class and any other subclass report false.
     */
    public boolean isFlatEdge() {
        return this instanceof PointedEdge;
    }

    /**
     * The default edge is a straight line along the x axis to (length, 0); center and scale are
     * not used.
     */
    public void buildEdge(float length, float center, float scale, PathBuilder shapePath) {
        shapePath.lineTo(length, 0.0f);
    }

    /**
     * TextUtils.isEmpty(null) is true, so each branch returns the string resource 2131951949. Kind
     * 10 casts to EditTextPreference and any other kind to ListPreference; a preference of the
     * other type throws ClassCastException.
     */
    public CharSequence getSummary(Preference preference) {
        switch (kind) {
            case 10: {
                Preference editTextPreference = (EditTextPreference) preference;
                return TextUtils.isEmpty(null) ? editTextPreference.a.getString(2131951949) : null;
            }
            default: {
                Preference listPreference = (ListPreference) preference;
                return TextUtils.isEmpty(null) ? listPreference.a.getString(2131951949) : null;
            }
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, image.ImageInfo info) {
    }

    /**
     * The data must hold a GifImage. Its decoder bytes are written through a read-only view, so
     * the shared buffer's position is left alone. On IOException the method returns false and logs
     * a warning only if the GifEncoder tag is loggable at WARN (5).
     */
    @Override
    public boolean encode(Object data, File file, encode.EncodeOptions options) {
        boolean encoded;
        gif.GifImage gifImage = (gif.GifImage) ((ResourceHolder) data).get();
        try {
            buffer.BufferWriter.write(((gif.FrameLoader) gifImage.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            encoded = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            encoded = false;
        }
        return encoded;
    }

    @Override
    public int getEncodeStrategy(encode.EncodeOptions options) {
        return 1;
    }

    @Override
    public void onReset() {
    }

    /**
     * Kind 15 ignores results. Other kinds map the code to a name; 9 and unknown codes map to an
     * empty string.
     */
    @Override
    public void onResultReceived(int code, Serializable data) {
        switch (kind) {
            case 15:
                break;
            default:
                String message;
                switch (code) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        message = "";
                        break;
                }
                // Codes 6, 7 and 8 go to Log.e with data cast to Throwable, so data must be a
                // Throwable or null for them. Example: code 4 logs "RESULT_NOT_WRITABLE" at debug
                // level, while code 7 logs "RESULT_IO_EXCEPTION" as an error with the throwable.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message);
                    break;
                }
                Log.e("ProfileInstaller", message, (Throwable) data);
                break;
        }
    }

    /**
     * next is always false, so the iterator is empty; callers must not call getChunkStart or
     * getChunkEnd, which throw NoSuchElementException.
     */
    @Override
    public boolean next() {
        return false;
    }

    /**
     * Like the other key and session calls here, this throws IllegalStateException. No session can
     * exist, because openSession throws MediaDrmException.
     */
    @Override
    public Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    /**
     * Returns 1 when the format carries DRM data and 0 otherwise.
     */
    @Override
    public int getCryptoType(media.MediaFormatInfo format) {
        return format.drmData != null ? 1 : 0;
    }

    @Override
    public tracker.Tracker createTracker(tracking.TrackerConfig config, tracking.TrackerOptions options) {
        return new tracking.BasicTracker(config, options);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public tracker.Tracker createDefaultTracker() {
        return new tracking.BasicTracker(tracking.TrackerConfig.DEFAULT, null);
    }

    @Override
    public long getChunkStart() {
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkEnd() {
        throw new NoSuchElementException();
    }

    /**
     * True for one pair only: the feature "secure-playback" with the MIME type "video/avc".
     */
    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public void finish() {
    }

    /**
     * Kind 15 stays silent; other kinds log the diagnostic at debug level.
     */
    @Override
    public void onDiagnostic() {
        switch (kind) {
            case 15:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    /**
     * Codec creation runs inside a trace section named "createCodec:" plus the descriptor's name.
     */
    public static MediaCodec createCodec(mediacodec.CodecConfig config) throws IOException {
        String name = ((mediacodec.CodecDescriptor) config.codecInfo).name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return mediaCodec;
    }

    @Override
    public int getSessionCryptoType() {
        return 1;
    }

    /**
     * Codec count and info come straight from the platform MediaCodecList; valid indexes run from
     * 0 to getCodecCount() - 1.
     */
    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public drm.ProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public void setPlayer(Looper looper, player.PlayerTag playerTag) {
    }

    /**
     * Returns the shared EMPTY reference whatever the format is.
     */
    @Override
    public drm.SessionReference preacquireSession(drm.DrmEventDispatcher dispatcher, media.MediaFormatInfo format) {
        return drm.SessionReference.EMPTY;
    }

    @Override
    public void setEventListener(drm.DrmEventListener listener) {
    }

    /**
     * Formats without DRM data get null. Any format with DRM data gets a session that has already
     * failed with error 6001 and a DrmUnsupportedException.
     */
    @Override
    public drm.DrmSession acquireSession(drm.DrmEventDispatcher dispatcher, media.MediaFormatInfo format) {
        if (format.drmData == null) {
            return null;
        }
        return new drm.FailedDrmSession(new drm.DrmError(6001, new DrmUnsupportedException()));
    }

    @Override
    public drm.KeyRequest getKeyRequest(byte[] scope, List schemeData, int keyType, HashMap optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public crypto.CryptoSettings createCryptoSettings(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public void closeSession(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType, byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void setPlayerForSession(byte[] sessionId, player.PlayerTag playerTag) {
    }

    @Override
    public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public void prepareSession(byte[] sessionId) {
    }

    /**
     * Creates, configures and starts the codec, each step in its own trace section, then wraps it
     * with the config's listener. The casts require format, surface and crypto to be a
     * MediaFormat, a Surface and a MediaCrypto, or null.
     */
    @Override
    public mediacodec.CodecAdapter createAdapter(mediacodec.CodecConfig config) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(config);
            Trace.beginSection("configureCodec");
            MediaFormat mediaFormat = (MediaFormat) config.format;
            Surface surface = (Surface) config.surface;
            MediaCrypto mediaCrypto = (MediaCrypto) config.crypto;
            // Flag 8 is only requested without an output surface on API 35 and newer.
            int flags = (surface == null && ((mediacodec.CodecDescriptor) config.codecInfo).detachedSurfaceSupported && platform.PlatformInfo.sdkInt >= 35) ? 8 : 0;
            mediaCodec.configure(mediaFormat, surface, mediaCrypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new adapter.SimpleCodecAdapter(mediaCodec, (listener.CodecListener) config.listener);
        } catch (IOException | RuntimeException e) {
            // mediaCodec is still null if createCodec failed. Otherwise the codec is released
            // before rethrowing, so a failed configure or start does not leave it allocated.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public void release() {
        int currentKind = kind;
    }
}
