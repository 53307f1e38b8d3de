package app.core.common;

/**
 * The remote ad config. The splash sets the first nine from the server's answer; switches are on
 * (1) and intervals 0 until then.
 */
public class AdConfig {
    public int adShow = 1;
    public int adVideo = 1;
    public int adBanner = 1;
    public int adInterstitial = 1;
    public int adNative = 1;
    public int intervalVideo = 0;
    public int intervalBanner = 0;
    public int intervalInter = 0;
    /** Seconds after a native ad loads before the home screen reloads it; 0 means never. */
    public int intervalNative = 0;

    /** No server key sets these. */
    public int openAdSwitch = 1;
    public int type = 1;
    public int group = 1;
}
