/*
 * Callback through which a click on a communication item reports its kind, one of the five
 * COMMUNICATION_TYPE values.
 */
package tw.com.ralderio.onehr1.interaction;

public interface CommunicationItemClickListener {

    /**
     * 通訊方式的種類
     *
     */
    enum COMMUNICATION_TYPE {
        INTERNET_PHONE,
        INTERNET_VIDEO_PHONE,
        INTERNET_MESSAGE,
        CELL_PHONE,
        HOME_PHONE
    }


    /**
     * 點選通訊項目時回報事件
     */
    void onCommunicationItemClick(COMMUNICATION_TYPE type);

}
