/*
 * Three alias names that all stand for viewcontract.BackButton.
 */
package baseactivity

typealias BackButtonHolder = viewcontract.BackButton
typealias BackButtonBinding = viewcontract.BackButton
typealias BackPresenterImpl = viewcontract.BackButton
