/*
 * Holds one list row's drawable resource id and display name. The constructor takes the image
 * first, then the name.
 */
package com.ralvatix.android;

public class UpdServerData {
    String  Name;
    int Image;

    public UpdServerData(int image, String name) {
        Image = image;
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
