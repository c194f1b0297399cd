/*
 * Data holder for a stored file whose MIME type picks its list icon and tells whether it is an
 * image or a video.
 */
package app.model;

import com.galsanix.hidefile.R;

public class FileRecord {
    public String name;
    public String path;
    public String mimeType = "";
    public String extension;
    public Integer iconRes = R.drawable.ic_document;
    public long size;
    public long dateAdded;

    /**
     * Tests run in order and the first match wins, so "audio/zip" gets the audio icon. An empty
     * mimeType, the default, matches nothing and yields ic_file_new, because the name-based Word
     * and PowerPoint tests apply only when mimeType is null.
     */
    public int resolveIcon() {
        if (mimeType != null && mimeType.contains("audio")) return R.drawable.ic_mp3_new;
        if (mimeType != null && mimeType.contains("pdf")) return R.drawable.ic_pdf;
        if (mimeType != null && mimeType.contains("zip")) return R.drawable.ic_zip;
        // Without a MIME type the file name decides
        if ((mimeType == null && (name.endsWith(".doc") || name.endsWith(".docx")))
                || (mimeType != null && mimeType.contains("msword")))
            return R.drawable.ic_word;
        if (mimeType != null && (mimeType.contains("-excel") || mimeType.contains("spreadsheetml")))
            return R.drawable.ic_excel;
        // Matches "ppt" anywhere in the name, e.g. "slides.pptx".
        if ((mimeType == null && (name.contains("ppt") || name.contains("pptx")))
                || (mimeType != null && mimeType.contains("-powerpoint")))
            return R.drawable.ic_ppt;
        if (mimeType != null && mimeType.contains("plain")) return R.drawable.ic_txt;
        return R.drawable.ic_file_new;
    }

    public boolean isImage(){
        return mimeType != null && mimeType.contains("image");
    }

    public boolean isVideo(){
        return mimeType != null && mimeType.contains("video");
    }
}
