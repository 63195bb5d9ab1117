/* Stand-in for the native libraries that the outside SDKs ship (libmegjb.so, libjdsdkchangeui.so).
 * MyApplication loads both at start; the build compiles this empty file into each of them. */
