/*
 * Builds a face-comparison request from a face_type string and a list of images. Each image is an
 * ImageFileBean that pairs the image content with its image_type label, both held as strings.
 */
package com.telvimex.iih.data.api.model;

import java.util.List;

public class FaceMatch extends UserRequest {

    public String face_type;

    /**
     * setImageFile assigns the caller's list itself, so later changes to that list show up here.
     * The field is null until setImageFile runs.
     */
    public List<ImageFileBean> imageFile;


    public String getFace_type() {
        return face_type;
    }

    public List<ImageFileBean> getImageFile() {
        return imageFile;
    }

    public void setFace_type(String face_type) {
        this.face_type = face_type;
    }

    public void setImageFile(List<ImageFileBean> imageFile) {
        this.imageFile = imageFile;
    }

    /**
     * One entry of imageFile. Both fields are free strings, and nothing checks their format.
     */
    public static class ImageFileBean {
        public String image;
        public String image_type;

        public String getImage() {
            return image;
        }

        public String getImage_type() {
            return image_type;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImage_type(String image_type) {
            this.image_type = image_type;
        }
    }
}
