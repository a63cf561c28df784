/*
 * Holds a phone number as an area name plus three number parts, and joins those parts either as
 * one plain digit string or in a bracketed display form.
 */
package tw.com.ralderio.onehr1.data.login;

public class PhoneDataModel {

    private String areaName;
    private String areaPhone;
    private String frontPhone;
    private String endPhone;

    public PhoneDataModel(String areaName, String areaPhone, String frontPhone, String endPhone) {
        this.areaName = areaName;
        this.areaPhone = areaPhone;
        this.frontPhone = frontPhone;
        this.endPhone = endPhone;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getPhoneNumber() {
        return areaPhone + frontPhone + endPhone;
    }

    /**
     * With area "02", front "1234" and end "5678", this gives "(02)1234-5678", while
     * getPhoneNumber gives "0212345678"; a null part is printed as the text "null".
     */
    public String getPhoneWithFormat() {
        return "(" + areaPhone + ")" + frontPhone + "-" + endPhone;
    }
}
