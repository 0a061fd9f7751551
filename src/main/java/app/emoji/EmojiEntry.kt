/*
 * Keeps only the emoji text, which the grid adapter uses for its drawable lookup.
 */
package app.emoji

class EmojiEntry(
  tag: String,
  text: String,
  assetPath: String,
) {
  val text: String = text
}
