/*
 * Holds the twenty text values of one document and moves them through an Android Parcel.
 * writeToParcel packs the fields into one string array in a fixed order, and CREATOR rebuilds an
 * object through the Parcel constructor, which reads that array back by position. The two orders
 * must match each other and the long constructor's argument order, or values land in the wrong
 * fields.
 */
package raltevo.Document;

import android.os.Parcel;
import android.os.Parcelable;

public class DocumentInfo implements Parcelable {

    /**
     * All fields are plain strings with no checks; nulls are stored and carried through the parcel
     * as they are.
     */
    private String mTitle;
    private String mRoom;
    private String mCertificate;
    private String mLabel;
    private String mTVkg;
    private String mKilogram;
    private String mTVm2;
    private String mMeter2;
    private String mMt;
    private String mS3;
    private String mKg;
    private String mS4;
    private String mMt2;
    private String mS5;
    private String mTV11;
    private String mTV12;
    private String mTV13;
    private String mTV14;
    private String mTV15;
    private String mTV16;

    /**
     * Required by the Parcelable contract: Android calls createFromParcel to rebuild an object and
     * newArray to make typed arrays of it.
     */
    public static final Parcelable.Creator<DocumentInfo> CREATOR = new Parcelable.Creator<DocumentInfo>() {
        public DocumentInfo createFromParcel(Parcel in) {
            return new DocumentInfo(in);
        }

        public DocumentInfo[] newArray(int size) {
            return new DocumentInfo[size];
        }
    };
    /**
     * Arguments follow the same order as the parcel array, e.g. the fourth is the label, stored at
     * index 3.
     */
    public DocumentInfo(
            String mTitle, String mRoom, String mCertificate,
            String mLabel, String mTVkg, String mKilogram,
            String mTVm2, String mMeter2, String mMt,
            String mS3, String mKg, String mS4,
            String mMt2, String mS5, String mTV11,
            String mTV12, String mTV13, String mTV14,
            String mTV15, String mTV16) {
        this.mTitle = mTitle;
        this.mRoom = mRoom;
        this.mCertificate = mCertificate;
        this.mLabel = mLabel;
        this.mTVkg = mTVkg;
        this.mKilogram = mKilogram;
        this.mTVm2 = mTVm2;
        this.mMeter2 = mMeter2;
        this.mMt = mMt;
        this.mS3 = mS3;
        this.mKg = mKg;
        this.mS4 = mS4;
        this.mMt2 = mMt2;
        this.mS5 = mS5;
        this.mTV11 = mTV11;
        this.mTV12 = mTV12;
        this.mTV13 = mTV13;
        this.mTV14 = mTV14;
        this.mTV15 = mTV15;
        this.mTV16 = mTV16;
    }
    public DocumentInfo(Parcel in) {
        // Its length must equal the written array's length of twenty; readStringArray throws a
        // RuntimeException when the lengths differ.
        String[] data = new String[20];

        in.readStringArray(data);
        // Indices follow writeToParcel exactly, e.g. index 10 is mKg and index 12 is mMt2.
        this.mTitle = data[0];
        this.mRoom = data[1];
        this.mCertificate = data[2];
        this.mLabel = data[3];
        this.mTVkg = data[4];
        this.mKilogram = data[5];
        this.mTVm2 = data[6];
        this.mMeter2 = data[7];
        this.mMt = data[8];
        this.mS3 = data[9];
        this.mKg = data[10];
        this.mS4 = data[11];
        this.mMt2 = data[12];
        this.mS5 = data[13];
        this.mTV11 = data[14];
        this.mTV12 = data[15];
        this.mTV13 = data[16];
        this.mTV14 = data[17];
        this.mTV15 = data[18];
        this.mTV16 = data[19];
    }

    /**
     * Each setter replaces one field without any check, and each getter returns the stored
     * reference unchanged.
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }
    public String getTitle() {
        return this.mTitle;
    }
    public void setRoom(String room) {
        this.mRoom = room;
    }
    public String getRoom() {
        return this.mRoom;
    }
    public void setCertificate(String certificate) {
        this.mCertificate = certificate;
    }
    public String getCertificate() {
        return this.mCertificate;
    }
    public void setLabel(String label) {
        this.mLabel = label;
    }
    public String getLabel() {
        return this.mLabel;
    }
    public void setTVkg(String TVkg) {
        this.mTVkg = TVkg;
    }
    public String getTVkg() {
        return this.mTVkg;
    }
    public void setKilogram(String Kilogram) {
        this.mKilogram = Kilogram;
    }
    public String getKilogram() {
        return this.mKilogram;
    }
    public void setTVm2(String TVm2) {
        this.mTVm2 = TVm2;
    }
    public String getTVm2() {
        return this.mTVm2;
    }
    public void setMeter2(String Meter2) {
        this.mMeter2 = Meter2;
    }
    public String getMeter2() {
        return this.mMeter2;
    }
    public void setMt(String Mt) {
        this.mMt = Mt;
    }
    public String getMt() {
        return this.mMt;
    }
    public void setS3(String S3) {
        this.mS3 = S3;
    }
    public String getS3() {
        return this.mS3;
    }
    public void setKg(String Kg) {
        this.mKg = Kg;
    }
    public String getKg() {
        return this.mKg;
    }
    public void setS4(String S4) {
        this.mS4 = S4;
    }
    public String getS4() {
        return this.mS4;
    }
    public void setMt2(String Mt2) {
        this.mMt2 = Mt2;
    }
    public String getMt2() {
        return this.mMt2;
    }
    public void setS5(String S5) {
        this.mS5 = S5;
    }
    public String getS5() {
        return this.mS5;
    }
    public void setTV11(String TV11) {
        this.mTV11 = TV11;
    }
    public String getTV11() {
        return this.mTV11;
    }
    public void setTV12(String TV12) {
        this.mTV12 = TV12;
    }
    public String getTV12() {
        return this.mTV12;
    }
    public void setTV13(String TV13) {
        this.mTV13 = TV13;
    }
    public String getTV13() {
        return this.mTV13;
    }
    public void setTV14(String TV14) {
        this.mTV14 = TV14;
    }
    public String getTV14() {
        return this.mTV14;
    }
    public void setTV15(String TV15) {
        this.mTV15 = TV15;
    }
    public String getTV15() {
        return this.mTV15;
    }
    public void setTV16(String TV16) {
        this.mTV16 = TV16;
    }
    public String getTV16() {
        return this.mTV16;
    }
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout and must stay in step with the indices read in the
        // Parcel constructor; adding a field means changing both places and the array size there.
        String[] data = new String[]{
                this.mTitle, this.mRoom, this.mCertificate,
                this.mLabel, this.mTVkg, this.mKilogram,
                this.mTVm2, this.mMeter2, this.mMt,
                this.mS3, this.mKg, this.mS4,
                this.mMt2, this.mS5, this.mTV11,
                this.mTV12, this.mTV13, this.mTV14,
                this.mTV15, this.mTV16
        };
        // Writes the array length followed by each string, which the Parcel constructor reads back
        // into its twenty-slot array.
        dest.writeStringArray(data);
    }
}
