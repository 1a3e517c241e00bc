/*
 * ConfirmButton is another name for ButtonProperty, not a separate type.
 */
package viewcontract

typealias ConfirmButton = properties.ButtonProperty
