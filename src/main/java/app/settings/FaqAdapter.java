/*
 * Binds FaqItem entries to a question-and-answer row in a multitype RecyclerView list.
 * onCreateViewHolder inflates the FAQ row and wraps it in FaqViewHolder, which caches the title
 * and answer TextViews. onBindViewHolder writes the question and the answer into them, each with a
 * fixed prefix.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.torritor.time.R;

public final class FaqAdapter extends ItemViewBinder {

    public static final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TextView answerView;
        public final TextView titleView;

        public FaqViewHolder(View view) {
            super(view);
            View titleFound = view.findViewById(R.id.text_question_title);
            this.titleView = (TextView) titleFound;
            View answerFound = view.findViewById(R.id.text_question_answer);
            this.answerView = (TextView) answerFound;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View inflate = layoutInflater.inflate(R.layout.list_view_faq_item, viewGroup, false);
        return new FaqViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        FaqViewHolder faqViewHolder = (FaqViewHolder) viewHolder;
        FaqItem faqItem = (FaqItem) item;
        TextView textView = faqViewHolder.titleView;
        // The prefix ends with a full-width colon, so the question "How?" shows as "Q：How?". A
        // null question is appended as the text "null".
        StringBuilder questionBuilder = new StringBuilder("Q：");
        questionBuilder.append(faqItem.question);
        String questionText = questionBuilder.toString();
        textView.setText(questionText);
        TextView textView2 = faqViewHolder.answerView;
        // The answer gets the same treatment with "A：". For example, "Tap Save" becomes "A：Tap
        // Save".
        StringBuilder answerBuilder = new StringBuilder("A：");
        answerBuilder.append(faqItem.answer);
        String answerText = answerBuilder.toString();
        textView2.setText(answerText);
    }
}
