/*
 * Pairs a local File with an ocrType value and a LegalRepCode for an upload. It does not extend
 * UserRequest, so it carries no shared request fields.
 */
package com.telvimex.iih.data.api.model;

import java.io.File;

public class UploadFile {
    public File file;
    /**
     * 此值代表文件的类型
     */
    public String ocrType;
    /**
     * 乡村医生证书编号
     */
    public String LegalRepCode;

    public File getFile() {
        return file;
    }

    public String getOcrType() {
        return ocrType;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setOcrType(String ocrType) {
        this.ocrType = ocrType;
    }

    public String getLegalRepCode() {
        return LegalRepCode;
    }

    /**
     * The parameter differs from the capitalized field only in case. The bare assignment therefore
     * reaches the field without needing this.
     */
    public void setLegalRepCode(String legalRepCode) {
        LegalRepCode = legalRepCode;
    }
}
