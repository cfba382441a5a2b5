// Stand-in for the MVP framework's model interface: a repository the presenter releases on destroy.
package me.jessyan.art.mvp;

public interface IModel {

    void onDestroy();
}
