/*
 * Supplies RealCbcEnabledProvider objects for Dagger: create() returns one shared factory held in
 * a holder class that loads on first use, and each get() builds a new provider through
 * newInstance().
 */
package com.stripe.android.view;

import dagger.internal.Factory;

public final class RealCbcEnabledProvider_Factory implements Factory<RealCbcEnabledProvider> {
  @Override
  public RealCbcEnabledProvider get() {
    return newInstance();
  }

  public static RealCbcEnabledProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealCbcEnabledProvider newInstance() {
    return new RealCbcEnabledProvider();
  }

  private static final class InstanceHolder {
    private static final RealCbcEnabledProvider_Factory INSTANCE = new RealCbcEnabledProvider_Factory();
  }
}
