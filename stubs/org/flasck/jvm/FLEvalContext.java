// Stand-in for the FL runtime's evaluation context; the wrappers here only pass it on.
package org.flasck.jvm;

public class FLEvalContext {
}
