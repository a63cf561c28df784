package tw.com.ralderio.onehr1.data;

/**
 * One row of the push settings list: its title and its switch state (1 on, 0 off).
 */
public class SwitchOption {
    private String title;
    private int flag;

    public SwitchOption(String title, int flag) {
        this.title = title;
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
