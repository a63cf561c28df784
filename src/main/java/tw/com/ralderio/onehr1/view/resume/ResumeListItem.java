/*
 * Models entries of a list that mixes date headers with resume rows. getType returns TYPE_HEADER
 * (-1) or TYPE_DATA (0), so an adapter can pick a view type and cast to the matching subclass.
 */
package tw.com.ralderio.onehr1.view.resume;

import com.lorderel.api.data.TalentData.ResumesData;

public abstract class ResumeListItem {

    public static final int TYPE_DATA = 0;
    public static final int TYPE_HEADER = -1;

    abstract public int getType();

    public static class HeaderItem extends ResumeListItem {

        public String date;

        public HeaderItem(String date) {
            this.date = date;
        }

        @Override
        public int getType() {
            return TYPE_HEADER;
        }
    }

    public static class RowItem extends ResumeListItem {
        public ResumesData data;

        public RowItem(ResumesData data) {
            this.data = data;
        }

        @Override
        public int getType() {
            return TYPE_DATA;
        }
    }
}
