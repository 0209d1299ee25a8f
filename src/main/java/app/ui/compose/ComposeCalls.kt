@file:JvmName("ComposeCalls")

package app.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Material's Text with every parameter but the text at its default (its JVM name is hyphenated). */
@Composable
fun text(text: String) = Text(text)
