// Stand-in for the MVP framework's App interface: the Application that holds the app-wide AppComponent.
package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

public interface App {

    AppComponent getAppComponent();
}
