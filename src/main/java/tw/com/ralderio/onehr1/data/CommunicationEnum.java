/*
 * Three communication kinds; their ordinals follow declaration order, so reordering them changes
 * those ordinals.
 */
package tw.com.ralderio.onehr1.data;

public enum CommunicationEnum {
    MESSAGE,
    INTERNET_PHONE,
    INTERNET_VIDEO_PHONE
}
