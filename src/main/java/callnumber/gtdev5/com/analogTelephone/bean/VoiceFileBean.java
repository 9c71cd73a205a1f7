package callnumber.gtdev5.com.analogTelephone.bean;

/**
 * A recorded voice file: its name (with extension) and its full path.
 */
public class VoiceFileBean {

    private String fileName;

    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
