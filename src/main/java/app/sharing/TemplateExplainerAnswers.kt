package app.sharing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// The answers TemplateExplainer reveals under its thirteen questions: question k shows the answer
// text k (ExplainerAnimatedContent holds answer 2, TemplateComposables2 the others). Questions 1, 4,
// 5 and 13 call further answer blocks than the code has answers for; those show nothing.

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer1() { TemplateComposables2.EXPLAINER_ANSWER_1(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer2() {}

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer3() { ExplainerAnimatedContent(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer4() { TemplateComposables2.EXPLAINER_ANSWER_3(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer5() { TemplateComposables2.EXPLAINER_ANSWER_4(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer6() {}

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer7() { TemplateComposables2.EXPLAINER_ANSWER_5(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer8() {}

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer9() { TemplateComposables2.EXPLAINER_ANSWER_6(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer10() { TemplateComposables2.EXPLAINER_ANSWER_7(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer11() { TemplateComposables2.EXPLAINER_ANSWER_8(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer12() { TemplateComposables2.EXPLAINER_ANSWER_9(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer13() { TemplateComposables2.EXPLAINER_ANSWER_10(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer14() { TemplateComposables2.EXPLAINER_ANSWER_11(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer15() { TemplateComposables2.EXPLAINER_ANSWER_12(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer16() { TemplateComposables2.EXPLAINER_ANSWER_13(this, currentComposer, 0) }

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer17() {}

@Composable
fun AnimatedVisibilityScope.TemplateExplainerAnswer18() {}
