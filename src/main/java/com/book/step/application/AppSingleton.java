package com.book.step.application;

import unnamed.AppModule;

public final class AppSingleton implements AppModule {

    public static final AppSingleton INSTANCE = new AppSingleton();

    private AppSingleton() {

    }
}
