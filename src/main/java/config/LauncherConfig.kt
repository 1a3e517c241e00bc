package config

/** What a launcher leads to: the class name of the app's first screen. */
enum class LauncherConfig(val firstScreen: String) {
    /** The passenger app starts at the phone sign-in screen. */
    PASSENGER("com.lanviren.taxi.passenger.view.PassengerAuthActivity")
}
