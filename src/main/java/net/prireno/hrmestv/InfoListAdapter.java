/*
 * Shows a list of cards in reverse order, with one view type per CardType so recycled views match
 * their card. setItems locks guess cards whose answer card is also present, rendering position 0
 * makes the host hide its header, and a row is enabled only while its card reports ready.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.CardType;
import net.prireno.hrmestv.card.GuessAnswerView;
import net.prireno.hrmestv.card.GuessView;

public class InfoListAdapter extends BaseAdapter {

  private InfoListHost host;
  private Context context;
  private List<Card> items;

  public InfoListAdapter(Context context, InfoListHost host) {
    this.context = context;
    this.items = new ArrayList<Card>();
    this.host = host;
  }

  public void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  public void setItems(List<Card> items) {
    // Keeps the given list itself rather than a copy, so later changes to that list show up here
    // after notifyDataSetChanged.
    this.items = items;
    // Answer ids are collected in a first pass, so a guess is locked whatever its order relative
    // to its answer.
    HashSet<String> answerId = new HashSet<String>();
    for (Card card : items) {
      if (card instanceof GuessAnswerView) {
        answerId.add(card.getInfo().getId());
      }
    }

    // Lock guesses whose answer is already in the list
    for (Card card : this.items) {
      if (card instanceof GuessView) {
        GuessView guessView = (GuessView) card;
        if (answerId.contains(guessView.getAnswerId())) {
          guessView.lockAnswer();
        }
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    // Positions count from the end: with 3 items, position 0 returns items[2] and position 2
    // returns items[0].
    return items.get(items.size() - position - 1);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    return ((Card) getItem(position)).getType().ordinal();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (position == 0) {
      // hideHeader runs on every render of position 0, which can happen many times.
      host.hideHeader();
    }
    return ((Card) getItem(position)).render(
        context,
        convertView,
        parent);
  }

  @Override
  public int getViewTypeCount() {
    return CardType.values().length;
  }

  @Override
  public boolean isEnabled(int position) {
    return ((Card) getItem(position)).isReady();
  }
}
