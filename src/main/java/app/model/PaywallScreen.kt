/*
 * Draws a full-screen subscription offer over a vertical gradient: a badge, a headline, pitch
 * text, the caller's feature list, the monthly price, a subscribe button and a payment note, all
 * stacked and centered in one column, with a round back button over the top start corner.
 * PaywallContent holds no state. Everything variable comes in through its parameters, and the two
 * callbacks are its only outputs, each fired by a click on its matching button. BenefitItem draws
 * one row of the feature list and is called once per entry.
 */
package app.model

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.badgeIcon
import app.ui.tv.focusScale
import app.modifier.highlightBackground
import app.theme.AppColors
import app.theme.AppDimens

/**
 * Read from AppColors once, when this file's top-level properties initialize. The badge tint uses
 * this stored value rather than reading AppColors.accent on each composition.
 */
val accentColor = AppColors.accent

@Composable
fun PaywallContent(
    features: List<String>,
    priceStr: String,
    onSubscribe: () -> Unit,
    onBack: () -> Unit
) {
    // Box draws its children in declaration order, so the back button declared after the column is
    // drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(0f to AppColors.gradientTop, 1f to Color(0xF00A0A0C))),
        contentAlignment = Alignment.TopStart
    ) {
        // systemBarsPadding comes before the horizontal padding, so the 28.dp is added inside the
        // space already kept clear of the system bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(horizontal = 28.dp)
                .width(460.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val badgeShape = RoundedCornerShape(16.dp)
            // clip comes before highlightBackground, so anything the later modifiers draw is cut
            // to the same 16.dp rounded square.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(badgeShape)
                    .highlightBackground(badgeShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = badgeIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = accentColor
                )
            }

            Spacer(Modifier.height(16.dp))

            Text(
                text = "Desbloqueie o LUMEN",
                color = AppColors.textPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = "Milhares de canais ao vivo, filmes e s\u00e9ries num player s\u00f3. Assine e assista em todas as suas telas.",
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(Modifier.height(20.dp))

            // An empty features list gives an empty column, and three entries give three rows
            // separated by two 9.dp gaps. Start alignment lines the check icons up along one left
            // edge.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(9.dp),
                horizontalAlignment = Alignment.Start
            ) {
                for (feature in features) {
                    BenefitItem(feature)
                }
            }

            Spacer(Modifier.height(18.dp))

            // Bottom alignment places both texts on the row's bottom edge. The 4.dp bottom padding
            // on the suffix then lifts the smaller label 4.dp off that edge.
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // priceStr is shown exactly as given, with no formatting, so the caller must
                // include any currency symbol and decimals it wants.
                Text(
                    text = priceStr,
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium
                )
                Text(
                    text = "/m\u00eas",
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = AppColors.textSecondary,
                    style = MaterialTheme.typography.labelMedium
                )
            }

            Spacer(Modifier.height(14.dp))

            val buttonShape = RoundedCornerShape(13.dp)
            // A Surface with onClick makes the whole 52.dp-high bar clickable and focusable, and
            // it calls onSubscribe on each click. highlightBackground and focusScale get the same
            // 13.dp shape as the Surface, so their effects follow its corners.
            Surface(
                onClick = onSubscribe,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .highlightBackground(buttonShape)
                    .focusScale(1.1f, buttonShape),
                shape = buttonShape,
                color = Color.White
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = "Assinar agora",
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(Modifier.height(12.dp))

            Text(
                text = "Pagamento seguro no site \u2726 sem cobran\u00e7a-surpresa",
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }

        // Round back button in the top start corner
        Surface(
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.TopStart)
                .systemBarsPadding()
                .padding(start = AppDimens.screenPadding, top = 8.dp)
                .size(48.dp)
                .focusScale(1.1f, CircleShape),
            shape = CircleShape,
            color = AppColors.buttonSurface,
            border = BorderStroke(1.dp, AppColors.buttonBorder)
        ) {
            // Centering the icon in a fillMaxSize box places it in the middle of the 48.dp circle.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Draws one feature row: a check icon followed by its text, 10.dp apart and vertically centered on
 * each other.
 */
@Composable
fun BenefitItem(text: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services read only the text beside
        // it.
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(19.dp),
            tint = AppColors.success
        )
        Text(
            text = text,
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
