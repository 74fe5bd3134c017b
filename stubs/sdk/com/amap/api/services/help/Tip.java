// Stand-in for AMap's search SDK (com.amap.api.services needs AMap's servers): an input
// suggestion, of which the app reads the name.
package com.amap.api.services.help;

public class Tip {
  private final String name;

  public Tip(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
