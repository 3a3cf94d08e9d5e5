package brasaria.android.channels.ad;

/**
 * The game's ad listener; the channel's ad code reports each ad event to it.
 */
public class Brasaria_Base_AD {
    public static Brasaria_Base_AD_CallBackListener mBrasaria_Base_AD_CallBackListener;

    public interface Brasaria_Base_AD_CallBackListener {
        void Show();

        void Closed();

        void Clicked();

        void PreparedFailed();
    }
}
