package com.prirarix.ui.life;

import javax.inject.Provider;

/**
 * Holds the providers for the three life-circle adapters; each stays null until it is assigned.
 */
public final class LifeProviders {
  public Provider<LifeCirclePhotoAdapter> photoAdapterProvider;
  public Provider<LifeCommentAdapter> commentAdapterProvider;
  public Provider<LifeCircleAdapter> circleAdapterProvider;
}
