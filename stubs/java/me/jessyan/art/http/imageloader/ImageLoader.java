// Stand-in for the MVP framework's image-loading manager: the app only stores it, so it is a type and nothing more.
package me.jessyan.art.http.imageloader;

public class ImageLoader {
}
