// Stand-in for the JD Kepler SDK (com.kepler.jd): extra parameters of an open call; none are
// set by the code.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
