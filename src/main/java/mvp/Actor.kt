/*
 * ActorHost creates actors, and ActorBinding keeps the one created for its activity.
 */
package mvp

/** The part of a screen that outlives its activity; its child manager opens the screens it leads to. */
interface Actor<TView> {
    val childManager: ChildManager
}
