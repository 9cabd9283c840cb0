package com.yx.elves.wifi;

import android.app.Application;

public final class App extends Application {
}
