/*
 * Holds two constant version strings for the channel integration.
 */
package brasaria.android.channels.Info;

public class Brasaria_Channels_Version {
    
    public final static String CHANNELS_VER = "10337.011"; //渠道接入版本号，当前广告 10337
    public final static String Other_VER = "4.7.4.1";
}
