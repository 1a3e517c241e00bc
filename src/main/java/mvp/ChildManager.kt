/*
 * A marker with no members; Actor exposes one and ActorBinding is typed by it.
 */
package mvp

interface ChildManager
