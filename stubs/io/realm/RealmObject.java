/* Stand-in for Realm's RealmObject; Realm's native engine is not loadable on a JVM. */
package io.realm;

/** Plain base class of stored objects. */
public class RealmObject {
}
