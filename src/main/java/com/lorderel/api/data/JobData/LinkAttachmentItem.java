/*
 * Describes one linked exhibit attachment, deserialized from the "exhibitionshow" array of
 * ResumePreviewData; it exposes getters only and has no setters.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class LinkAttachmentItem implements Serializable {
        private String exhibitName;// 預設 “”
        private int exhibitYear;// 預設0
        private String exhibitDesc;// 預設“”
        private int fileNo;// 預設0
        private String fileUrl;// 預設“”
        private int serial;// 預設0

        public String getExhibitDesc() {
            return exhibitDesc;
        }

        public String getExhibitName() {
            return exhibitName;
        }

        public int getExhibitYear() {
            return exhibitYear;
        }

        public int getFileNo() {
            return fileNo;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getSerial() {
            return serial;
        }

        /**
         * Only the string fields are assigned here; the int fields already start at 0 by language
         * default, so a fresh item matches the noted defaults.
         */
        public LinkAttachmentItem() {
            this.exhibitName = "";
            this.exhibitDesc = "";
            this.fileUrl = "";
        }

}
