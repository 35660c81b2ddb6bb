/*
 * Builds the chat summary sent on respawn from two configured templates: a list of outer lines,
 * and one line format used for each hit.
 */
package me.lorrotix.deathanalyzer.tracker;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import me.lorrotix.deathanalyzer.DeathAnalyzer;
import me.lorrotix.deathanalyzer.util.Texts;

public class DeathAnalysisFormatter {

    private final DeathAnalyzer deathAnalyzer;

    private final DeathAnalysis deathAnalysis;

    public DeathAnalysisFormatter(DeathAnalyzer deathAnalyzer, DeathAnalysis deathAnalysis) {
        this.deathAnalyzer = deathAnalyzer;

        this.deathAnalysis = deathAnalysis;
    }

    public String format() {
        List<DamageInformation> damageInformations = this.deathAnalysis.getDamageInformation();

        // In each outer line, %analysis% is replaced with every hit, sorted by elapsed seconds
        // from smallest to largest so the latest comes first, then formatted and joined with
        // newlines; %total_damages% becomes the count. For example, hits 3s and 12s ago list the
        // 3s hit first. An empty list leaves %analysis% blank.
        return deathAnalyzer.getConfig().getStringList("damage-information-message-format").stream()
                .map(s -> s.replace("%analysis%", damageInformations.stream()
                        .sorted(Comparator.comparing(damageInformation -> damageInformation.getElapsedDuration().getSeconds()))
                        .map(damageInformation -> damageInformation.format(deathAnalyzer.getConfig().getString("death-analysis-individual-message-format")))
                        .collect(Collectors.joining("\n")))
                        .replace("%total_damages%", Integer.toString(damageInformations.size())))
                .map(Texts::color)
                .collect(Collectors.joining("\n"));
    }

}
