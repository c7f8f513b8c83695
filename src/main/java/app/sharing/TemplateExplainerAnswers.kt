package app.sharing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R
import androidx.compose.ui.res.stringResource

/**
 * The answer blocks TemplateExplainer shows under its questions, drawn as the compiled answer
 * lambdas (TemplateComposables2.EXPLAINER_ANSWER_*) draw them: full width, 18sp, 5dp above, 8dp
 * below and 16dp at the sides. The tree holds one answer text per question (answer_k belongs to
 * question_k); the second and third blocks some questions show (2, 6, 8, 17, 18) have no text of
 * their own and draw nothing.
 */
@Composable
private fun ExplainerAnswer(text: Int) {
    Text(
        text = stringResource(text),
        modifier = Modifier.fillMaxWidth().padding(top = 5.dp, bottom = 8.dp).padding(horizontal = 16.dp),
        fontSize = 18.sp
    )
}

@Composable fun TemplateExplainerAnswer1() = ExplainerAnswer(R.string.mobile_template_explainer_answer_1)
@Composable fun TemplateExplainerAnswer2() {}
@Composable fun TemplateExplainerAnswer3() = ExplainerAnswer(R.string.mobile_template_explainer_answer_2)
@Composable fun TemplateExplainerAnswer4() = ExplainerAnswer(R.string.mobile_template_explainer_answer_3)
@Composable fun TemplateExplainerAnswer5() = ExplainerAnswer(R.string.mobile_template_explainer_answer_4)
@Composable fun TemplateExplainerAnswer6() {}
@Composable fun TemplateExplainerAnswer7() = ExplainerAnswer(R.string.mobile_template_explainer_answer_5)
@Composable fun TemplateExplainerAnswer8() {}
@Composable fun TemplateExplainerAnswer9() = ExplainerAnswer(R.string.mobile_template_explainer_answer_6)
@Composable fun TemplateExplainerAnswer10() = ExplainerAnswer(R.string.mobile_template_explainer_answer_7)
@Composable fun TemplateExplainerAnswer11() = ExplainerAnswer(R.string.mobile_template_explainer_answer_8)
@Composable fun TemplateExplainerAnswer12() = ExplainerAnswer(R.string.mobile_template_explainer_answer_9)
@Composable fun TemplateExplainerAnswer13() = ExplainerAnswer(R.string.mobile_template_explainer_answer_10)
@Composable fun TemplateExplainerAnswer14() = ExplainerAnswer(R.string.mobile_template_explainer_answer_11)
@Composable fun TemplateExplainerAnswer15() = ExplainerAnswer(R.string.mobile_template_explainer_answer_12)
@Composable fun TemplateExplainerAnswer16() = ExplainerAnswer(R.string.mobile_template_explainer_answer_13)
@Composable fun TemplateExplainerAnswer17() {}
@Composable fun TemplateExplainerAnswer18() {}
