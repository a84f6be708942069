/*
 * Pairs a FileStruct from the file-browse library with a PhotoImageBean so both travel as one
 * Serializable object; the empty constructor leaves both fields null until the setters run.
 */
package dhf.lib.home.bean;

import com.jieli.jl_filebrowse.bean.FileStruct;

import dhf.lib.base.bean.PhotoImageBean;

import java.io.Serializable;

public class FileImageBean implements Serializable {

    private FileStruct fileStruct;

    private PhotoImageBean photoImageBean;

    public FileImageBean() {
    }

    public FileImageBean(FileStruct fileStruct, PhotoImageBean photoImageBean) {
        this.fileStruct = fileStruct;
        this.photoImageBean = photoImageBean;
    }

    public FileStruct getFileStruct() {
        return fileStruct;
    }

    public void setFileStruct(FileStruct fileStruct) {
        this.fileStruct = fileStruct;
    }

    public PhotoImageBean getPhotoImageBean() {
        return photoImageBean;
    }

    public void setPhotoImageBean(PhotoImageBean photoImageBean) {
        this.photoImageBean = photoImageBean;
    }
}
